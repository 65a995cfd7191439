/*
 * An empty type with no fields or behavior of its own.
 */
package com.drarenor.imp.commons.entity.datacenter;

public class Dependence {
}
