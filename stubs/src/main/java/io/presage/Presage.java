// Stand-in for the Presage SDK's entry class (PresageProvider's probe).
package io.presage;

public class Presage {
}
