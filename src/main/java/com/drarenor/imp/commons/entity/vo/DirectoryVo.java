package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.Directory;

/**
 * 目录vo对象，字段同Directory
 */
public class DirectoryVo extends Directory {
}
