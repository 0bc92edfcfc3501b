/*
 * Subclasses supply the request body and the reply mapping; parser wraps jsonParser so any
 * exception it throws, such as on null input, yields null instead.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;

public abstract  class BaseParser {
public  abstract  String  getSendJson();
    public abstract BaseEntity jsonParser(String jsonData);
    public BaseEntity parser(String jsonData){
		BaseEntity  json=null;
		try {
			json=jsonParser(jsonData);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
}
