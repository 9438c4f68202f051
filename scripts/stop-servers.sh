#!/usr/bin/env bash
# Stops what scripts/start-servers.sh started (Parse Server, s3rver, the private PostgreSQL cluster).
# The data stays in .servers/; delete that folder for a fresh start.
set -uo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
STATE="$ROOT/.servers"
PGDATA="$(cat "$STATE/pgdata" 2>/dev/null || echo "$STATE/pg")"

for name in parse s3rver; do
    if [ -f "$STATE/$name.pid" ]; then
        pid=$(cat "$STATE/$name.pid")
        kill -0 "$pid" 2>/dev/null && kill "$pid"
        rm -f "$STATE/$name.pid"
    fi
done
if [ -f "$PGDATA/postmaster.pid" ]; then
    if [ "$(id -u)" = 0 ]; then
        runuser -u postgres -- /usr/lib/postgresql/15/bin/pg_ctl -D "$PGDATA" -m fast -w stop
    else
        /usr/lib/postgresql/15/bin/pg_ctl -D "$PGDATA" -m fast -w stop
    fi
fi
exit 0
