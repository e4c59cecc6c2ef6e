/*
 * Turns failed network calls into long toasts for the user. Connection failures get a fixed
 * message, HTTP errors show the "message" field that JsonUtil.getErrorJsonInfo reads from the
 * error body, and isNetException also recognises timeouts. Errors are matched by substring on
 * getLocalizedMessage, and every toast goes through Utils.showToastLong.
 */
package com.bt.smart.cargo_owner.utils.localddata;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import retrofit2.HttpException;

/**
 *
 * @ClassName: ExceptionUtil
 * @Description: 判断网络数据的异常以及其它款项的异常
 */
public class ExceptionUtil
{
	/**
	 * Set by initExceptionUtil; none of the shown methods read it.
	 */
	private static Context mContext;

	public static void initExceptionUtil(Context context)
	{
		mContext = context;
	}

	public static void getExceptionInfo(Throwable throwable)
	{
		String msg = throwable.getLocalizedMessage();
		Log.e("ExceptionUtil_Error", msg + "");
		// This check runs before the HttpException branch, so a connect-failure message wins even
		// for an HttpException; the text "ailed" matches both "Failed" and "failed".
		if (msg != null && msg.contains("ailed to connect to"))
		{
			Utils.showToastLong("服务器连接无响应,请稍后再访问");
		}else
		if (throwable instanceof HttpException)
		{
			String mString;
			try
			{
 				mString = ((HttpException) throwable).response().errorBody().string();
				String string = JsonUtil.getErrorJsonInfo(mString);
 				Utils.showToastLong(string);
			} catch (IOException e)
			{
				// A read failure on the error body is only printed, so no toast appears.
				e.printStackTrace();
			}

		}
	}

	public static void getExceptionInfo(Throwable throwable,String name, String phone)
	{
		try
		{

			String msg = throwable.getLocalizedMessage();
			Log.e("ExceptionUtil_Error", msg + "");
			// Unlike the one-argument overload, a null message is not checked here; the call
			// throws and the outer catch ends the method with no toast.
			if (msg.contains("ailed to connect to"))
			{
				Utils.showToastLong("服务器连接无响应,请稍后再访问");
			} else if (throwable instanceof HttpException)
			{
				String mString;
				try
				{
					mString = ((HttpException) throwable).response().errorBody().string();
					String string = JsonUtil.getErrorJsonInfo(mString);
					Utils.showToastLong(string);
				} catch (IOException e)
				{
					e.printStackTrace();
				}

			}
		}catch (Exception e){
		}
	}

	public static boolean isNetException(Throwable throwable)
	{
		String msg = throwable.getLocalizedMessage();
		if (msg == null)
		{
			return false;
		}
		// Timeout is tested before connect failure, and returning true means a toast was already
		// shown, so callers should not show another.
		if (msg.contains("timed out") || msg.contains("timeout"))
		{
			Utils.showToastLong("网络超时,请检查您的网络");
			return true;
		}else if (msg.contains("ailed to connect to"))
		{
			Utils.showToastLong("服务器连接无响应,请稍后再访问");
			return true;
		}
		return false;
	}

	public static boolean getIsStatusError(Object success)
	{
		// Throws NumberFormatException if the text of success is not an integer; "200" gives true,
		// and only "301" gives false.
		int status = Integer.valueOf(success.toString());
		return status != 301 ? true:false;
	}

	public static void getStringStatusError(int status)
	{
	}
}
