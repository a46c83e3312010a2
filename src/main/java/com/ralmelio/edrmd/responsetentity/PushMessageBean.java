/*
 * An empty class with no fields or methods.
 */
package com.ralmelio.edrmd.responsetentity;

public class PushMessageBean {
}
