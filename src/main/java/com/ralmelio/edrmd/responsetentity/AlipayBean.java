package com.ralmelio.edrmd.responsetentity;

/**
 * Upload result whose body the callers ignore.
 */
public class AlipayBean {
}
