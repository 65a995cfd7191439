/*
 * Static helpers: a double SHA-256 hash encoded as Base64, a 16-character NanoId, reading and
 * writing the trace id in the SLF4J MDC of the current thread, and turning a user-info JSON string
 * into an id-to-name map. The private constructor blocks instantiation.
 */
package com.drarenor.imp.commons.utils;

import cn.hutool.core.lang.id.NanoId;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.imp.commons.common.Constants;
import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

public class CommonUtil {

  private static final Logger log = LoggerFactory.getLogger(CommonUtil.class);

  private CommonUtil() {
  }

  public static String getSHA256(String str) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
      messageDigest.update(str.getBytes(StandardCharsets.UTF_8));

      byte[] bytes = messageDigest.digest();

      // digest() resets the digest, so this hashes the first 32-byte digest again; the result is
      // SHA-256 applied twice, Base64-encoded into 44 characters.
      messageDigest.update(bytes);
      return Base64.encodeBase64String(messageDigest.digest());
    } catch (Exception e) {
      log.error("str to SHA256 error!e:{}", e);
      throw new BusinessException(Status.SHA256_ERROR);
    }
  }

  public static String getNanoId() {
    return NanoId.randomNanoId(16);
  }

  public static String getTraceIDFromMdc() {
    return MDC.get(Constants.TRACE_ID);
  }

  public static void setTraceIDToMdc(String traceId) {
    MDC.put(Constants.TRACE_ID, traceId);
  }

  public static Map<String,String> userInfoToMap(String userAllInfoJsonStr){
    JSONObject resultJson = JSONUtils.parseObject(userAllInfoJsonStr);
    JSONArray userInfoArray = resultJson.getJSONArray("userBasicInformation");
    Map<String,String> map =new HashMap<>();
    // Each entry's "user" object supplies the key "id" and the value "name"; a repeated id keeps
    // the last name seen.
    userInfoArray.forEach(item->{
      JSONObject jsonObject = JSONUtils.parseObject(JSONUtils.toJson(item));
      map.put(jsonObject.getJSONObject("user").getString("id"), jsonObject.getJSONObject("user").getString("name"));
    });
    return map;
  }

}
