// Stand-in for the myTarget SDK's ImageData (a type only).
package com.my.target.common.models;

public class ImageData {
}
