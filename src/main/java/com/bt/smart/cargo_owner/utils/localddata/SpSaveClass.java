/*
 * Stores an object as fastjson text in SpUtil under its class's simple name and parses it back
 * into that class. The lazily created singleton keeps the SpUtil built from the first Context it
 * receives.
 */
package com.bt.smart.cargo_owner.utils.localddata;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.bt.smart.cargo_owner.utils.SpUtil;

public class SpSaveClass {

    public static SpSaveClass instance = null;
    private SpUtil spUtil = null;

    private SpSaveClass(Context context){
        spUtil = SpUtil.init(context);
    }
    public static SpSaveClass getInstance(Context context){
        // Not synchronized; once an instance exists, any later context is ignored.
        if(instance == null){
            instance = new SpSaveClass(context);
        }
        return instance;
    }

    public <T>void saveClass( T sourse){
         if(null == sourse ){
            return;
        }
        // Because the key is the simple name, two classes with the same simple name in different
        // packages overwrite each other's entry.
        String key = sourse.getClass().getSimpleName();
        String value = JSONObject.toJSONString(sourse);
        spUtil.commit(key, value);
    }

    public <T>T readClass(Class<T> sourseClass){
        String key = sourseClass.getSimpleName();
        T t = null;
        try{
            String value = spUtil.readString(key);
            // A parse failure is logged and returns null, the same result as when nothing is
            // stored.
            if(!TextUtils.isEmpty(value))
                t =  JsonUtil.getObject(value, sourseClass);
        }catch (Exception e){
            Log.e(getClass().getSimpleName(),"decode "+ sourseClass.getSimpleName() +"\n"+e.toString());
        }
        return t;
    }
}
