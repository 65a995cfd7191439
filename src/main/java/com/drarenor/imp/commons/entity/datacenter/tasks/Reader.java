/*
 * Describes the reading side of a sync task: a plugin name plus a nested parameter block with an
 * account and a list of connections.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 读取端：插件名与参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Reader {

    private String name;

    private Parameter parameter;

    /**
     * 读取参数：账号与连接（jdbcUrl、querySql）
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Parameter {

        private String username;

        private String password;

        /**
         * A list, so one reader can carry several connections.
         */
        private List<Connection> connection;
    }
}
