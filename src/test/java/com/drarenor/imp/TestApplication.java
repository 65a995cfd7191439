package com.drarenor.imp;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Plays the platform service that uses this library: scans its components and mappers.
 */
@SpringBootApplication
@MapperScan("com.drarenor.imp.commons.mapper")
public class TestApplication {
}
