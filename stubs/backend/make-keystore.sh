#!/bin/sh
# Makes the backend stand-in's TLS key: a self-signed certificate for 127.0.0.1 (SAN ip:127.0.0.1)
# in a PKCS12 keystore, password "changeit", which serves both as Backend's key store and as the
# trust store for clients (-Djavax.net.ssl.trustStore=target/backend.p12). Usage: make-keystore.sh [out]
set -e
OUT="${1:-target/backend.p12}"
[ -f "$OUT" ] && exit 0
mkdir -p "$(dirname "$OUT")"
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=127.0.0.1" -ext "SAN=ip:127.0.0.1" \
  -storetype PKCS12 -keystore "$OUT" -storepass changeit -keypass changeit -noprompt
