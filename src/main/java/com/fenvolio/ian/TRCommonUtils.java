/*
 * Static helpers shared across the app: device description strings, AES text encryption keyed by
 * the app's signing-certificate hash, URL and file path handling, directory cleanup,
 * Bundle-to-JSON conversion, circular bitmap cropping and simple alert dialogs. Most helpers catch
 * their own exceptions and fall back to an empty string, null or doing nothing, so callers rarely
 * see an exception. The two getDeviceInformation overloads share m_strDeviceInformation and
 * m_bUpdateDeviceInformation as a one-time cache. The Context-taking encrypt and decrypt both take
 * their key from getAppKeyHash, so text from one can be read by the other when the signing hash is
 * the same.
 */
package com.fenvolio.ian;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 일반적인 유틸 클래스
 * 
 */
public class TRCommonUtils
{
	/**
	 * Set by whichever getDeviceInformation overload runs first; after that both return the cached
	 * string unchanged, even if later arguments differ.
	 */
	private static boolean m_bUpdateDeviceInformation = false;

	/**
	 * 디바이스 정보 출력
	 * 
	 * @param context
	 */
	public static void logDeviceInformation(Context context)
	{// 디바이스 아이디 관련 정보
		// Build values are logged one per line through TRLog; the two telephony lines may be empty
		// when the lookup fails.
		TRLog.log("BOARD = " + Build.BOARD);
		TRLog.log("BRAND = " + Build.BRAND);
		TRLog.log("CPU_ABI = " + Build.CPU_ABI);
		TRLog.log("DEVICE = " + Build.DEVICE);
		TRLog.log("DISPLAY = " + Build.DISPLAY);
		TRLog.log("FINGERPRINT = " + Build.FINGERPRINT);
		TRLog.log("HOST = " + Build.HOST);
		TRLog.log("ID = " + Build.ID);
		TRLog.log("MANUFACTURER = " + Build.MANUFACTURER);
		TRLog.log("MODEL = " + Build.MODEL);
		TRLog.log("PRODUCT = " + Build.PRODUCT);
		TRLog.log("TAGS = " + Build.TAGS);
		TRLog.log("TYPE = " + Build.TYPE);
		TRLog.log("USER = " + Build.USER);
		TRLog.log("VERSION.RELEASE = " + Build.VERSION.RELEASE);
		TRLog.log("SERIAL = " + Build.SERIAL);
		TRLog.log("ANDROID_ID = " + Settings.Secure.ANDROID_ID);
		TRLog.log("TelephonyNetworkOperator = " + getTelephonyNetworkOperator(context));
		TRLog.log("TelephonyNetworkOperatorName = " + getTelephonyNetworkOperatorName(context));
	}

	/**
	 * 디바이스 정보 반환
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceInformation(Context context)
	{
		// Starts from whatever is already cached, which is empty before any call, so the result
		// then begins with "|Android" and has no leading register ID or trailing version field.
		String strDeviceInformation = m_strDeviceInformation;
		if ( !m_bUpdateDeviceInformation )
		{
			strDeviceInformation += "|Android";
			strDeviceInformation += "|" + Build.VERSION.RELEASE;
			strDeviceInformation += "|" + Build.MANUFACTURER;
			strDeviceInformation += "|" + Build.MODEL;
			strDeviceInformation += "|" + Build.BRAND;
			strDeviceInformation += "|" + Build.BOARD;
			strDeviceInformation += "|" + Build.DEVICE;
			strDeviceInformation += "|" + Build.DISPLAY;
			strDeviceInformation += "|" + Build.FINGERPRINT;
			strDeviceInformation += "|" + Build.HOST;
			strDeviceInformation += "|" + Build.ID;
			strDeviceInformation += "|" + Build.PRODUCT;
			strDeviceInformation += "|" + Build.SERIAL;
			strDeviceInformation += "|" + Settings.Secure.ANDROID_ID;
			strDeviceInformation += "|" + getTelephonyNetworkOperator(context);
			strDeviceInformation += "|" + getTelephonyNetworkOperatorName(context);
			m_strDeviceInformation = strDeviceInformation;
			m_bUpdateDeviceInformation = true;
		}
		return m_strDeviceInformation;
	}

	/**
	 * 디바이스 정보 반환
	 * 
	 * @param context
	 * @param strRegisterID
	 * @return
	 */
	public static String getDeviceInformation(Context context, String strRegisterID, String strAppTrackingVersion)
	{
		// Example first call with "abc" and "2": "abc|Android|<release>|...|<operator name>|2";
		// later calls ignore both arguments.
		if ( !m_bUpdateDeviceInformation )
		{
			m_strDeviceInformation = strRegisterID;
			m_strDeviceInformation += "|Android";
			m_strDeviceInformation += "|" + Build.VERSION.RELEASE;
			m_strDeviceInformation += "|" + Build.MANUFACTURER;
			m_strDeviceInformation += "|" + Build.MODEL;
			m_strDeviceInformation += "|" + Build.BRAND;
			m_strDeviceInformation += "|" + Build.BOARD;
			m_strDeviceInformation += "|" + Build.DEVICE;
			m_strDeviceInformation += "|" + Build.DISPLAY;
			m_strDeviceInformation += "|" + Build.FINGERPRINT;
			m_strDeviceInformation += "|" + Build.HOST;
			m_strDeviceInformation += "|" + Build.ID;
			m_strDeviceInformation += "|" + Build.PRODUCT;
			m_strDeviceInformation += "|" + Build.SERIAL;
			m_strDeviceInformation += "|" + Settings.Secure.ANDROID_ID;
			m_strDeviceInformation += "|" + getTelephonyNetworkOperator(context);
			m_strDeviceInformation += "|" + getTelephonyNetworkOperatorName(context);
			m_strDeviceInformation += "|" + strAppTrackingVersion;
			m_bUpdateDeviceInformation = true;
		}
		return m_strDeviceInformation;

	}

	/**
	 * Public and written by both getDeviceInformation overloads; assigning it directly does not
	 * reset the cache flag.
	 */
	public static String m_strDeviceInformation = "";

	/**
	 * 앱 서명의 SHA 해시(Base64) 반환, 서명이 여러 개이면 마지막 서명 기준
	 */
	public static String getAppKeyHash(Context context)
	{
		// Each loop pass overwrites this, so with several signatures the last one's hash is
		// returned; with none it stays empty.
		String strKeyHash = "";
		PackageInfo packageInfo;
		try
		{
			packageInfo = context.getPackageManager().getPackageInfo(	context.getPackageName(),
																		PackageManager.GET_SIGNATURES);
			if ( packageInfo.signatures.length < 0 )
				return "";
		} catch (Exception e)
		{
			return "";
		} catch (Throwable t)
		{
			return "";
		}
		for (Signature signature : packageInfo.signatures)
		{
			try
			{
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// A 20-byte SHA digest becomes 28 Base64 characters plus a trailing newline;
				// encrypt and decrypt use only the first 16 bytes of that text as their key.
				strKeyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
			} catch (Throwable t)
			{
			}
		}
		return strKeyHash;
	}

	/**
	 * AES 복호화 메소드
	 * 
	 */
	public static String decrypt(String strText, String strKey)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// The key text's UTF-8 bytes are cut or zero-padded to exactly 16, giving AES-128: a
			// 5-byte key fills bytes 0 to 4 and leaves 11 zeros, while a 28-byte key keeps its
			// first 16.
			byte[] keyBytes = new byte[16];
			byte[] b = strKey.getBytes("UTF-8");
			int len = b.length;
			if ( len > keyBytes.length )
				len = keyBytes.length;
			System.arraycopy(b, 0, keyBytes, 0, len);
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
			// The same 16 bytes also serve as the IV, so encrypt must derive them in exactly the
			// same way for decrypt to read its output.
			IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

			// Input is Base64 as produced by encrypt; a wrong key, bad padding or malformed Base64
			// all land in the catch blocks and yield an empty string.
			byte[] results = cipher.doFinal(Base64.decode(strText, 0));
			return new String(results, "UTF-8");
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			return "";
		} catch (NoSuchPaddingException e)
		{
			e.printStackTrace();
			return "";
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
		catch(Throwable e)
		{
			return "";
		}
	}
	
	public static String decrypt(Context context, String strText){
		// Pairs with encrypt(Context, String): both compute the key from the app signature, so
		// both sides must see the same hash.
		return decrypt(strText , getAppKeyHash(context));
	}

	/**
	 * AES 암호화 메소드
	 * 
	 */
	public static String encrypt(String strText, String strKey)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] keyBytes = new byte[16];
			byte[] b = strKey.getBytes("UTF-8");
			int len = b.length;
			if ( len > keyBytes.length )
				len = keyBytes.length;
			System.arraycopy(b, 0, keyBytes, 0, len);
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

			// Plaintext is UTF-8, and PKCS5 padding rounds it up to whole 16-byte blocks: a 5-byte
			// text becomes one block, a 16-byte text becomes two.
			byte[] results = cipher.doFinal(strText.getBytes("UTF-8"));
			return Base64.encodeToString(results, Base64.DEFAULT);
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			return "";
		} catch (NoSuchPaddingException e)
		{
			e.printStackTrace();
			return "";
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
		catch(Throwable e)
		{
			return "";
		}
	}
	
	public static String encrypt(Context context, String strText){
		return encrypt(strText , getAppKeyHash(context));
	}
	
	/**
	 * Integer 를 문자열로 변환시 1,000,000 형태로 변환
	 * 
	 */
	public static String getStringWithComma(int nValue)
	{
		// Grouping follows the default locale; with a comma-grouping locale, 1234567 becomes
		// "1,234,567" and -1000 becomes "-1,000".
		return String.format("%,d", nValue);
	}
	
	
	@SuppressLint("WrongConstant")
	public static String getTelephonyNetworkOperatorName(Context context)
	{
		try
		{
			// A null service or any failure returns an empty string, so getDeviceInformation and
			// logDeviceInformation get text back rather than an exception;
			// getTelephonyNetworkOperator below works the same way.
			TelephonyManager telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
			return telephonyManager.getNetworkOperatorName();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
		catch(Throwable t)
		{
			return "";
		}
	}
	
	@SuppressLint("WrongConstant")
	public static String getTelephonyNetworkOperator(Context context)
	{
		try
		{
			TelephonyManager telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
			return telephonyManager.getNetworkOperator();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
		catch(Throwable t)
		{
			return "";
		}
	}
	
	/**
	 * Url 경로 가져오기
	 * 
	 */
	public static String combineURL(String strUrl,	String strFile)
	{
		try
		{
			if ( !TextUtils.isEmpty(strUrl) && !TextUtils.isEmpty(strFile))
			{
				if ( strUrl.endsWith("/") == false )
				strUrl += "/";
				strUrl += strFile;
			}
		} catch (Throwable t)
		{
			TRLog.log(t);
		}
		return strUrl;
	}
	
	/**
	 * Url 기준으로 파일명 추출
	 * 
	 */
	public static String getFileNameFromUrl(String strUrl)
	{
		// Takes everything after the last '/'. With no slash, lastIndexOf gives -1, so the whole
		// string is returned. A null URL falls to the catch and returns empty.
		String strFileName = "";
		try
		{
			// 파일명 추출
			strFileName = strUrl.substring(strUrl.lastIndexOf('/') + 1,	strUrl.length());
		} catch (Throwable t)
		{
			TRLog.log(t);
		}
		return strFileName;
	}
	
	/**
	 * Url 기준으로 확장자 추출
	 * 
	 */
	public static String getExtensionFromUrl(String strUrl)
	{
		String strExt = "";
		try
		{
			String strFileName = getFileNameFromUrl(strUrl);
			if ( !TextUtils.isEmpty(strFileName) )
			{
				// Uses the last dot, so "a.tar.gz" yields "gz"; a name without a dot, or ending in
				// a dot, yields an empty string.
				int nDot = strFileName.lastIndexOf('.');
				if ( nDot >= 0 )
				{
					strExt = strFileName.substring(nDot + 1);
				}
			}
		} catch (Throwable t)
		{
			TRLog.log(t);
		}
		return strExt;
	}

	/**
	 * 해당 폴더 아래의 모든 파일 & 폴더 삭제
	 * 
	 */
	public static void deleteDirectory(String strDir, boolean bSelfDelete) 
	{
		try
		{
			File dir = new File(strDir);
			if (dir.exists() && dir.isDirectory())
			{
				// Children are removed before the directory itself because File.delete fails on a
				// non-empty directory. Subdirectories recurse with bSelfDelete true, so they go as
				// well. If listFiles returns null, the exception is swallowed and nothing more is
				// deleted.
				File childFiles[] = dir.listFiles();
				if ( childFiles.length > 0 )
				{
					for (File f: childFiles) 
					{
						if (f.isDirectory()) 
						{
							deleteDirectory(f.getAbsolutePath(), true);
						}
						else
						{
							f.delete();
						}
					}	
				}
				// false keeps the top directory in place, which is how clearDirectory empties a
				// folder without removing it.
				if ( bSelfDelete )
				{
					// A failed delete only returns false, which is ignored here and in the
					// recursive calls.
					dir.delete();
				}
			}
		}
		catch(Exception e)
		{
			
		}
	}

	public static void clearDirectory(String strDir)
	{
		deleteDirectory(strDir, false);
	}
	
	
	
	/**
	 * 디렉토리 생성
	 * 
	 */
	public static void createDirectory(String strDir) 
	{
		try
		{
			File dir = new File(strDir);
			if (!dir.exists())
			{
				// mkdir creates only the last path element, so the parent must already exist; its
				// false result on failure is ignored.
				dir.mkdir();
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * 경로 결합
	 */
	public static String pathCombine(String strFirst, String strAdd)
	{
		try
		{
			// Relative results are made absolute against the process working directory; e.g.
			// ("/data/x", "y.txt") gives "/data/x/y.txt".
			File file = new File(strFirst, strAdd);
			file = file.getAbsoluteFile();
			return file.getAbsolutePath();
		}
		catch(Exception e)
		{
			
		}
		catch(Throwable t)
		{
			return "";
		}
		return "";
	}
	
	/**
     * JSON(API 19+) / JSONObject(~API 19)
     */
	public static String getJSONString(Bundle bundle)
	{
		// Stays null for a null Bundle or when a JSONException is thrown, so callers must handle
		// null as well as JSON text.
		String strJSONString = null;
		if(bundle != null)
		{
			JSONObject jsonObject = new JSONObject();
			Set<String> keys = bundle.keySet();
			try
			{
				for (String key : keys)
				{
					// JSONObject.wrap exists from API 19 and turns collections, arrays and maps
					// into JSON forms; older devices put the raw value instead.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
					{
						//API level 19 부터 지원
						jsonObject.put(key, JSONObject.wrap(bundle.get(key)));
					}					
					else
					{
						jsonObject.put(key, bundle.get(key));	
					}
				}
				strJSONString = jsonObject.toString();
			}
			catch(JSONException jsonException)
			{
				strJSONString = null;
			}
		}		
		return strJSONString;		
	}
	
	/**
     * Bitmap 원 그리기
     */
	static public Bitmap getRoundedBitmap(Bitmap bitmapInput)
	{
		try
		{
			Bitmap bitmapOutput = null;
			
			int nWidth = bitmapInput.getWidth();
			int nHeight = bitmapInput.getHeight();
			// Crops a centred square of side min(width, height). For 200x100 the side is 100, and
			// the source rectangle is (50,0)-(150,100), copied 1:1 into the output.
			int nCircleSize = nWidth > nHeight ? nHeight : nWidth;
			int x = (nWidth - nCircleSize) / 2;
			int y = (nHeight - nCircleSize) / 2;
			
			bitmapOutput = Bitmap.createBitmap(nCircleSize, nCircleSize, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmapOutput);

			final Paint paint = new Paint();
			final Rect rectSrc = new Rect(x, y, x + nCircleSize, y + nCircleSize);
			final Rect rectDest = new Rect(0, 0, nCircleSize, nCircleSize);
			final RectF rectFOval = new RectF(rectDest);
			
			paint.setAntiAlias(true);
			// Clears to fully transparent first, so pixels outside the oval stay see-through.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.GRAY);
			canvas.drawOval(rectFOval, paint);

			// SRC_IN keeps source pixels only where the gray oval was drawn, so the gray itself
			// never shows and the corners stay transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmapInput, rectSrc, rectDest, paint);

			return bitmapOutput;		
		}
		catch(Exception e)
		{
		}
		// Reached when any step throws, for example when the input bitmap is null.
		return null;
	}

	public static void showMessageBox(Context context,String strTitle, String strMessage, String strButton)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		// The single positive button only dismisses the dialog; no result is sent back to the
		// caller.
		dialog.setPositiveButton(strButton, new DismissClickListener());
		dialog.setTitle(strTitle);
		dialog.setMessage(strMessage);
		dialog.show();
	}

	/**
	 * Same dialog, built from string resource IDs instead of text.
	 */
	public static void showMessageBox(Context context,int nTitleID, int nMessageID, int nButtonID)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setPositiveButton(nButtonID, new DismissClickListener());
		dialog.setTitle(nTitleID);
		dialog.setMessage(nMessageID);
		dialog.show();
	}

	static class DismissClickListener implements DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
		}
	}
}
