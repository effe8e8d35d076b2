/*
 * An empty public class with no fields or methods.
 */
package com.caltefen.fitpix.mediavault.database.entity;

public class Folder_$$ExternalSynthetic0 {
}
