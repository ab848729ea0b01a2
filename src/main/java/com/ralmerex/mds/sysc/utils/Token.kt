package com.ralmerex.mds.sysc.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Token {

    fun getHistory():List<String>{
        val ss = SPUtils.getString("HISTORY", "")
        Logger.d("dddddd","getHistory==ss ="+ss)
        // Gson returns null for the empty default, so a missing history becomes an empty list.
        var list =  Gson().fromJson<MutableList<String>>(ss, object : TypeToken<MutableList<String>>() {}.type) ?: ArrayList()

        return  list
    }
    fun  addHistory(key :String){
        var isT = false
       val ss = SPUtils.getString("HISTORY", "")

       var list =  Gson().fromJson<MutableList<String>>(ss, object : TypeToken<MutableList<String>>() {}.type) ?: ArrayList()

       // The loop below then finds this key, so it is stored once; existing keys are never
       // re-added or moved.
       if(list.size==0){
            list.add(key)
        }

        for (i in 0 until list.size){
            if(list[i]==key){
                isT= true
            }
        }
        if (!isT){
            list.add(key)
        }

        val s = Gson().toJson(list)
        SPUtils.saveString("HISTORY",s)
    }
    fun closeHistory( ){
        // Reads back as an empty list.
        SPUtils.saveString("HISTORY","")
    }

    fun  isVersion(key: String):Boolean?{
        var isT = false
        val ss = SPUtils.getString("version", "")
        isT = key!=ss
        SPUtils.saveVersion(key)

        return isT
    }

    var guize: String?
        get() {
        return SPUtils.getString("guize", "")
    }
        set(agent) {
        SPUtils.saveString("guize",agent)
    }
}
