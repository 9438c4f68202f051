#!/usr/bin/env bash
# Installs what the local servers and the build need on Debian bookworm: PostgreSQL 15 with
# PostGIS, aapt and the framework resources, gcc for native-lib and python3 for the limits check
# (apt), and the pinned npm packages (npm ci in scripts/). Safe to run again: it installs only
# what is missing. Needs root or sudo for apt.
# Node.js >= 20.19 and npm must already be on the machine.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
PACKAGES="postgresql postgresql-15-postgis-3 aapt android-framework-res gcc libc6-dev python3 curl ca-certificates"

SUDO=""
if [ "$(id -u)" != 0 ]; then
    if command -v sudo >/dev/null; then SUDO=sudo; else echo "install-deps: need root or sudo for apt" >&2; fi
fi
missing=""
for p in $PACKAGES; do
    dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q "install ok installed" || missing="$missing $p"
done
if [ -n "$missing" ]; then
    # The servers use a private cluster on port 5432, so the package must not create and start its own.
    $SUDO mkdir -p /etc/postgresql-common/createcluster.d
    echo "create_main_cluster = false" | $SUDO tee /etc/postgresql-common/createcluster.d/no-main-cluster.conf >/dev/null
    $SUDO apt-get update -q
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q --no-install-recommends $missing
fi

if ! node -e 'const [a, b] = process.versions.node.split(".").map(Number); process.exit(a > 20 || (a === 20 && b >= 19) ? 0 : 1)' 2>/dev/null; then
    echo "install-deps: Node.js >= 20.19 is needed for parse-server (found: $(node -v 2>/dev/null || echo none))" >&2
    exit 1
fi
cd "$ROOT/scripts"
if [ ! -f node_modules/.package-lock.json ] || [ package-lock.json -nt node_modules/.package-lock.json ]; then
    npm ci --no-audit --no-fund
fi
