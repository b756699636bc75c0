// Stand-in for the myTarget SDK's reward: its type.
package com.my.target.ads;

public class Reward {
    public String type;
}
