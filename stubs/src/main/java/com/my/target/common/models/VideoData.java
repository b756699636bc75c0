// Stand-in for the myTarget SDK's VideoData (a type only).
package com.my.target.common.models;

public class VideoData {
}
