#!/usr/bin/env bash
# Starts the app under Robolectric (launcher activity, real Globals), against the servers that
# scripts/start-servers.sh runs. Prints the screens' texts; PNGs of the windows go to target/.
set -uo pipefail
cd "$(dirname "$0")/.."
rm -f target/app-start.txt
mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
status=$?
cat target/app-start.txt 2>/dev/null
exit $status
