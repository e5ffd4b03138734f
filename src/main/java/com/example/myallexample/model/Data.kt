package com.example.myallexample.model

/** One entry of Category.data; nothing reads a member of it. */
class Data
