/*
 * Holds a fixed palette of seven hex colour strings, each including '#'.
 */
package com.obrizo.quizbuzz

class MyColorQuiz {
    val colorList = arrayOf(
        "#FAB223",
        "#45C881",
        "#25B7D3",
        "#EF8A55",
        "#197FAA",
        "#78CAD0",
        "#FF725E"
    )

}
