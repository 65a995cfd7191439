package com.drarenor.imp.demo.controller;

import com.drarenor.imp.commons.annotation.CountTime;
import com.drarenor.imp.commons.common.UserInfoContext;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A caller's controller: answers the client IP seen inside the call, or echoes its arguments.
 */
@RestController
public class DemoController {

    @CountTime
    @GetMapping("/demo/ip")
    public String ip() {
        // Answers whatever IP UserInfoContext holds for the current call.
        return UserInfoContext.get().getIp();
    }

    @GetMapping("/demo/echo")
    public String echo(@RequestParam String name, @RequestParam String token) {
        // Both parameters are required by default, so Spring rejects a request that lacks either
        // one.
        return name + token;
    }
}
