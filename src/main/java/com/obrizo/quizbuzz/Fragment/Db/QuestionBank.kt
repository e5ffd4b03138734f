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
            val q = array.getJSONObject(i)
            val o = q.getJSONArray("options")
            list.add(Quiz(q.getString("question"), o.getString(0), o.getString(1), o.getString(2), o.getString(3), o.getString(q.getInt("answer")), "${i + 1}", "", ""))
        }
        return list
    }
}
