package com.drarenor.imp.hengshi.hql.extenral.feign;

/**
 * 衡石接口客户端，失败时由HengshiFeignFallbackFactory处理
 */
public interface HengshiFeign {
}
