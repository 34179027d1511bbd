package com.melvozo.zwt.ui.adapter;

/**
 * Adapter of the majors suggested by a test result. The result screen only declares a field of
 * this type and never creates one, so it has no members.
 */
public class TestProfessionalAdapter {
}
