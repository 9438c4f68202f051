#!/usr/bin/env bash
# Starts the app under Robolectric (launcher activity, real Globals), against the servers that
# scripts/start-servers.sh runs. Prints the screens' texts; PNGs of the windows go to target/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false || true
cat target/surefire-reports/com.ellelor.hsa_library.AppLauncher-output.txt
