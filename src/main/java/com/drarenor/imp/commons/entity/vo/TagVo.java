package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.Tag;

/**
 * 标签vo对象，字段同Tag
 */
public class TagVo extends Tag {
}
