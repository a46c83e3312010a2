/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.ralmelio.edrmd.responsetentity;

public class SaleDataBean {
}
