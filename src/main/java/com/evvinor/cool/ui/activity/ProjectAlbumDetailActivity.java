/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.evvinor.cool.ui.activity;

public class ProjectAlbumDetailActivity {}
