package com.torvivel.photoeditor.models;

/**
 * The variable type that the data-bound layouts declare.
 */
public class Data {
}
