// Stand-in for the myTarget SDK's AudioData (a type only).
package com.my.target.common.models;

public class AudioData {
}
