/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.melvozo.zwt.ui.entity;

public class PersonalityTestEven {
}
