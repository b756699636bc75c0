// Stand-in for the Moloco SDK's AdShowListener (a type only).
package com.moloco.sdk.publisher;

public interface AdShowListener {
}
