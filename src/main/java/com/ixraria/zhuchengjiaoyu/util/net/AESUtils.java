/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and fetches the key and
 * IV from Util for the given context on every call. encrypt turns UTF-8 text into Base64
 * ciphertext, and decrypt reverses that. Both return null instead of throwing when anything fails.
 */
package com.ixraria.zhuchengjiaoyu.util.net;

import android.content.Context;
import android.text.TextUtils;

import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

public class AESUtils {
    // 算法
    public static final String AES = "AES";
    
    /**
     * AES加密
     */
    public static String encrypt(Context context, String content) {
        byte[] encryptResult = new byte[0];
        try {
            // 数据以utf-8格式转换
            byte[] contentBytes = content.getBytes("UTF-8");
            // 密钥格式转换
            SecretKeySpec key = new SecretKeySpec(Util.getAesKey(context).getBytes(), AES);
            // 偏移量转换
            IvParameterSpec iv = new IvParameterSpec(Util.getIV(context).getBytes());
            // 初始化加密法
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV bytes come from getBytes() with the platform default charset. AES needs a
            // 16, 24 or 32 byte key and CBC needs a 16 byte IV, or init throws and the method
            // returns null.
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // 开始加密
            encryptResult = cipher.doFinal(contentBytes);
        } catch (Exception e) {
            LogUtil.e("错误：",e);
            // Every failure is caught here, including a null content, so callers must handle a
            // null result.
            return null;
        }
        // 加密后转换为字符串
        return Base64.encodeToString(encryptResult, Base64.DEFAULT);
    }
    
    /**
     * AES解密
     */
    public static String decrypt(Context context, String encryptContent) {
        try {
            // Null or empty input returns null before any cipher work is done.
            if (TextUtils.isEmpty(encryptContent)) {
                return null;
            }
            //解码秘文
            byte[] key = Base64.decode(encryptContent, Base64.DEFAULT);
            //密钥格式转换
            SecretKeySpec keySpec = new SecretKeySpec(Util.getAesKey(context).getBytes(), AES);
            //偏移量转换
            IvParameterSpec ivspec = new IvParameterSpec(Util.getIV(context).getBytes());
            //秘文交给加密法解密
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Ciphertext made with a different key or IV usually fails the padding check in
            // doFinal and ends in the catch below.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivspec);
            //得到解密后的数据
            byte[] decrypted = cipher.doFinal(key);
            //解密后数据转换为字符串格式
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            LogUtil.e("错误：",e);
            return null;
        }
    
    }
}
