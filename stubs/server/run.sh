#!/bin/sh
# Starts the local stand-in for the app's content servers (see StubServer.java) on 127.0.0.1.
# Usage: stubs/server/run.sh [port]   (default 8765)
cd "$(dirname "$0")/../.." || exit 1
exec java stubs/server/StubServer.java "${1:-8765}"
