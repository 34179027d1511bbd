/*
 * Declares an empty message type with no fields or methods.
 */
package com.melvozo.zwt.ui.entity;

public class XitongMsg {
}
