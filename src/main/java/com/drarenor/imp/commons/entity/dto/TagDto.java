package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.commons.entity.Tag;

/**
 * 标签dto对象
 */
public class TagDto extends Tag {
}
