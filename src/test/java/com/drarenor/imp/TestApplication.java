package com.drarenor.imp;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Plays the platform service that uses this library: scans its components and mappers, and
 * registers MyBatis-Plus's pagination interceptor for the mappers' paged methods.
 */
@SpringBootApplication
@MapperScan("com.drarenor.imp.commons.mapper")
public class TestApplication {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this interceptor, the Page arguments in the mapper tests get no LIMIT, so page
        // contents and totals would not match the paged assertions.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }
}
