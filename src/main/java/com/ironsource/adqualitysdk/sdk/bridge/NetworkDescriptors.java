package com.ironsource.adqualitysdk.sdk.bridge;

// What NetworkInfo.createDescriptor() tells of a network: a name and a type, and the network's config value when the
// config gives one.
public final class NetworkDescriptors {
    public static class NetworkDescriptor {
        private final String name;
        private final String type;

        public NetworkDescriptor(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    public static final class KeyedNetworkDescriptor extends NetworkDescriptor {
        private final String value;

        public KeyedNetworkDescriptor(String name, String type, String value) {
            super(name, type);
            this.value = value;
        }
    }
}
