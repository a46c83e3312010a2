/*
 * Empty type with no fields or methods; an instance holds nothing to read.
 */
package com.ralmelio.edrmd.responsetentity;

public class CenterAdsDataBean {
}
