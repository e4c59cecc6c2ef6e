/*
 * Reads fields out of server JSON with org.json, parses typed objects and error payloads with
 * fastjson, and builds OkHttp JSON request bodies with Gson. Most readers swallow parse errors and
 * return a marker instead: "fail" when the input is empty or the expected path cannot be read, and
 * "" when the object parses but the field is absent. ExceptionUtil sends HTTP error bodies to
 * getErrorJsonInfo, while errorString and errorBean also toast the text they extract.
 */
package com.bt.smart.cargo_owner.utils.localddata;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @ClassName: JsonUtil
 * @Description: json处理的工具类
 */
public class JsonUtil
{
	public static <T> T getObject(String data, Class<T> tClass)
	{
		return JSON.parseObject(data, tClass);
	}

	public static String getJsonInfo(String json, String type)
	{
		String info = "";

		try
		{
			if (!TextUtils.isEmpty(json))
			{
				JSONObject jsonObject = new JSONObject(json);

				// getString throws when the key is missing; the catch below leaves the result as
				// "".
				info = jsonObject.getString(type);

			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		return info;
	}

	public static String getErrorJsonInfo(String json)
	{
		// "fail" remains only for empty or unparsable input; a parsed object without "message"
		// yields "".
		String info = "fail";

		try
		{
			if (!TextUtils.isEmpty(json))
			{
				JSONObject jsonObject = new JSONObject(json);
				Log.e("getErrorJsonInfo", jsonObject.toString());
				info = jsonObject.optString("message", "");
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		return info;
	}

	public static String errorString(Object message)
	{
		try
		{
			if (message instanceof String)
			{
				try
				{
					//解析指定字段开始
					String msg = "";
					com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(message.toString());
					// getIntValue gives 0 when "status" is absent, so a missing status is handled
					// as an error and not as 200.
					int status = jsonObject.getIntValue("status");
					if (status == 200)
					{
						return "";
					}
					JSONArray arrary = jsonObject.getJSONArray("message");
					Log.e("TAG", "array:" + arrary.toString());
					// Takes "errors" from the first object of the "message" array; if that array
					// is missing or malformed, the outer catch returns "" with no toast.
					msg = arrary.getJSONObject(0).getString("errors");
					Utils.showToastLong(msg);
					ExceptionUtil.getStringStatusError(status);
					return msg;
				} catch (com.alibaba.fastjson.JSONException e)
				{
					e.printStackTrace();
				}
			}
		}catch (Exception e){

		}
		return "";
	}

	public static String errorBean(String errorStr)
	{
		if(errorStr.length()>0){
			if (errorStr.contains("="))
			{

				// Keeps the text after the first "=", then strips "}" and "]"; for example
				// "{msg=Bad input}" splits into "{msg" and "Bad input}" and becomes "Bad input".
				String[] strings = errorStr.split("=");
				String errorString = strings[1];
				String replace = errorString.replace("}", "");
				String replace1 = replace.replace("]", "");
				Utils.showToastLong(replace1 + "");
				return replace1+"";
			} else
			{
				return "";
			}
		}
		return "";
	}

	public static String getJsonInfo(String json)
	{
		String token = "fail";

		try
		{
			if (!TextUtils.isEmpty(json))
			{
				JSONObject jsonObject = new JSONObject(json);

				// A missing "data" object throws and leaves "fail"; a "data" object without
				// "token" gives "".
				token = jsonObject.getJSONObject("data").optString("token", "");

				Log.e("getJsonInfo", token);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		return token;
	}

	public static String getJsonImgId(String json)
	{
		String id = "fail";
		int status = 0;

		try
		{
			if (!TextUtils.isEmpty(json))
			{
				JSONObject jsonObject = new JSONObject(json);
				status = jsonObject.optInt("status", status);
				// Any status other than 200, including a missing one (0), leaves "fail"; a "data"
				// object without "id" gives "0".
				if (status == 200)
				{
					id = String.valueOf(jsonObject.getJSONObject("data").optInt("id", 0));

					Log.e("getJsonImgId", id);
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		return id;
	}

	public static String getJsonImgUrl(String json)
	{
		String url = "fail";
		int status = 0;

		try
		{
			if (!TextUtils.isEmpty(json))
			{
				JSONObject jsonObject = new JSONObject(json);
				status = jsonObject.optInt("status", status);
				// Same status gate as getJsonImgId; here the "avatar" field is read, with "" when
				// it is absent.
				if (status == 200)
				{
					url = jsonObject.getJSONObject("data").optString("avatar", "");

					Log.e("getJsonImgUrl", url);
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		return url;
	}

	public static RequestBody getBody(HashMap<String, Object> map)
	{
		// serializeNulls keeps keys whose value is null as JSON null instead of dropping them.
		String strEntity = new GsonBuilder().serializeNulls().create().toJson(map);

		return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
	}

	public static Map<String, Object> getAppUpdateInfo(String json)
	{
		Map<String, Object> updateInfo = new HashMap<String, Object>();
		int version = -1;
		String versionName = "";
		String channe = "";
		String desc = "";
		String url = "";
		boolean update = false;
		boolean isForce = false;

		try
		{
			if (!TextUtils.isEmpty(json))
			{
				JSONObject jsonObject = new JSONObject(json);

				// If "data" is missing, this throws before any put, so callers get an empty map
				// and must check for keys rather than rely on the defaults.
				jsonObject = jsonObject.getJSONObject("data");

				version = jsonObject.optInt("version", version);
				versionName = jsonObject.optString("versionName", versionName);
				channe = jsonObject.optString("channel", channe);
				desc = jsonObject.optString("desc", desc);
				url = jsonObject.optString("url", url);
				update = jsonObject.optBoolean("update", update);
				isForce = jsonObject.optBoolean("isForce", isForce);

				updateInfo.put("version", version);
				updateInfo.put("versionName", versionName);
				updateInfo.put("channel", channe);
				updateInfo.put("desc", desc);
				updateInfo.put("url", url);
				updateInfo.put("update", update);
				updateInfo.put("isForce", isForce);
			}
		} catch (JSONException e)
		{}

		return updateInfo;
	}
}
