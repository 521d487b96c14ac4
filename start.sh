#!/usr/bin/env bash
# The start: the stub server, then the app from the manifest's launcher under Robolectric. It prints each screen's
# class and texts and writes target/screens/<Activity>.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstub.server=http://127.0.0.1:8765
