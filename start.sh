#!/usr/bin/env bash
# Builds the app and starts it under Robolectric, MainActivity first; then reads the game's calls
# from standard input (see README.md). An optional argument names a PNG to save the screen in.
set -e
cd "$(dirname "$0")"
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/classes:target/test-classes:target/aar/classes.jar:$(cat target/classpath.txt)" \
    demo.Launcher "$@"
