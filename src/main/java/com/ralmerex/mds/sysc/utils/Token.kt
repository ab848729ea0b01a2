/*
 * Keeps a list of strings as a JSON array under the HISTORY preference key through SPUtils, along
 * with a version string and a guize string. addHistory and getHistory both parse that JSON, and
 * closeHistory clears it so later reads give an empty list.
 */
package com.ralmerex.mds.sysc.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Token {

    fun getHistory():List<String>{
        val json = SPUtils.getString("HISTORY", "")
        Logger.d("dddddd","getHistory==json ="+json)
        // Gson gives null for an empty stored string, such as after closeHistory, so the elvis
        // falls back to an empty list.
        return Gson().fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type) ?: ArrayList()
    }
    fun  addHistory(key :String){
        var found = false
       val json = SPUtils.getString("HISTORY", "")

       val list =  Gson().fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type) ?: ArrayList()

       // The key added here is then found by the loop below, so it is not appended twice.
       if(list.size==0){
            list.add(key)
        }

        for (i in 0 until list.size){
            if(list[i]==key){
                found= true
            }
        }
        // Duplicates are skipped, so the list keeps each key once, in first-added order.
        if (!found){
            list.add(key)
        }

        SPUtils.saveString("HISTORY",Gson().toJson(list))
    }
    fun closeHistory( ){
        SPUtils.saveString("HISTORY","")
    }

    fun  isVersion(key: String):Boolean?{
        // True when key differs from the stored version, which is then saved, so a repeat call
        // with the same key returns false.
        val isNew = key!=SPUtils.getString("version", "")
        SPUtils.saveVersion(key)

        return isNew
    }

    var guize: String?
        get() {
        return SPUtils.getString("guize", "")
    }
        set(agent) {
        SPUtils.saveString("guize",agent)
    }
}
