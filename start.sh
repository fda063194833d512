#!/usr/bin/env bash
# Starts the app in its host, Robolectric, against the wallet server stand-in from stubs/:
#   ./start.sh            the app, driven by commands on standard input
#   ./start.sh stub PORT  the stand-in alone, on 127.0.0.1:PORT (default 8080)
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
classpath="target/test-classes:target/classes:$(cat target/classpath.txt)"
if [ "${1:-}" = stub ]; then
    exec java -cp "$classpath" stubs.WalletServer "${2:-8080}"
fi
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "$classpath" com.tech.paysmeankur.host.AppHost
