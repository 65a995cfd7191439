package com.drarenor.imp.demo.controller;

import com.drarenor.imp.commons.annotation.CountTime;
import com.drarenor.imp.commons.common.UserInfoContext;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * A caller's controller: answers the client IP seen inside the call.
 */
@RestController
public class DemoController {

    @CountTime
    @GetMapping("/demo/ip")
    public String ip() {
        return UserInfoContext.get().getIp();
    }
}
