package com.obrizo.quizbuzz.Fragment.Db

import com.obrizo.quizbuzz.Model.Quiz
import org.json.JSONArray

/**
 * The offline questions. Each topic is a file <topic>.json beside this class in the app: a list of
 * {question, options[4], answer (index of the right option)}.
 */
object QuestionBank {
    fun getQuestion(topic: String): java.util.ArrayList<Quiz> {
        val list = java.util.ArrayList<Quiz>()
        val text = QuestionBank::class.java.getResourceAsStream("$topic.json")?.bufferedReader()?.use { it.readText() } ?: return list
        val array = JSONArray(text)
        for (i in 0 until array.length()) {
            val entry = array.getJSONObject(i)
            val options = entry.getJSONArray("options")
            list.add(Quiz(entry.getString("question"), options.getString(0), options.getString(1), options.getString(2), options.getString(3), options.getString(entry.getInt("answer")), "${i + 1}", "", ""))
        }
        return list
    }
}
