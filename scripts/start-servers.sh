#!/usr/bin/env bash
# Starts the local backends on 127.0.0.1 and loads the seed data:
#   PostgreSQL 15 + PostGIS on 5432 (private cluster in .servers/pg), Parse Server on 1337,
#   s3rver on 4569 (data in .servers/s3). Running it again keeps what is already running.
# Stop them with scripts/stop-servers.sh. Logs: .servers/logs/ (PostgreSQL: postgres.log in its data dir).
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
STATE="$ROOT/.servers"
PGBIN=/usr/lib/postgresql/15/bin
PGDATA="$STATE/pg"
PGPORT=5432
mkdir -p "$STATE/logs" "$STATE/s3"

# PostgreSQL refuses to run as root: root runs it as the postgres user, and where that user cannot
# reach .servers (a checkout under /root, say) the cluster lives under /var/lib/postgresql instead.
if [ "$(id -u)" = 0 ]; then
    as_pg() { runuser -u postgres -- "$@"; }
    if ! as_pg test -x "$STATE"; then
        PGDATA="/var/lib/postgresql/trailguide-$(echo "$ROOT" | md5sum | cut -c1-8)"
        mkdir -p "$PGDATA" && chown postgres:postgres "$PGDATA"
    fi
else
    as_pg() { "$@"; }
fi
echo "$PGDATA" >"$STATE/pgdata"
psql_admin() { as_pg "$PGBIN/psql" -X -q -h "$PGDATA" -p "$PGPORT" -d "${PGDB:-postgres}" -v ON_ERROR_STOP=1 "$@"; }

wait_for() {  # wait_for NAME URL: waits up to 90 s for the URL to answer
    for _ in $(seq 1 180); do
        if curl -s -o /dev/null "$2"; then return 0; fi
        sleep 0.5
    done
    echo "$1 did not answer at $2; see $STATE/logs" >&2
    return 1
}

start_node() {  # start_node NAME: runs the rest in the background, pid in .servers/NAME.pid
    local name=$1; shift
    if [ -f "$STATE/$name.pid" ] && kill -0 "$(cat "$STATE/$name.pid")" 2>/dev/null; then return 0; fi
    setsid nohup "$@" >"$STATE/logs/$name.log" 2>&1 </dev/null &
    echo $! >"$STATE/$name.pid"
}

if [ ! -d "$ROOT/scripts/node_modules" ]; then
    echo "scripts/node_modules is missing: run scripts/install-deps.sh first" >&2
    exit 1
fi

# --- PostgreSQL ---
if [ ! -f "$PGDATA/PG_VERSION" ]; then
    mkdir -p "$PGDATA"
    [ "$(id -u)" = 0 ] && chown postgres:postgres "$PGDATA"
    chmod 700 "$PGDATA"
    as_pg "$PGBIN/initdb" -D "$PGDATA" -E UTF8 --no-locale --auth-local=peer --auth-host=scram-sha-256 >"$STATE/logs/initdb.log"
fi
if ! as_pg "$PGBIN/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
    as_pg "$PGBIN/pg_ctl" -D "$PGDATA" -l "$PGDATA/postgres.log" -w -t 60 \
        -o "-c listen_addresses=127.0.0.1 -c port=$PGPORT -c unix_socket_directories='$PGDATA'" start >/dev/null
fi
psql_admin <<'SQL'
SELECT 'CREATE ROLE parse LOGIN PASSWORD ''parse'''
WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'parse') \gexec
SELECT 'CREATE DATABASE parse OWNER parse'
WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = 'parse') \gexec
SQL
PGDB=parse psql_admin -c 'SET client_min_messages = warning' -c 'CREATE EXTENSION IF NOT EXISTS postgis'

# --- Parse Server and s3rver ---
start_node parse node "$ROOT/scripts/parse-server.js" "$STATE"
start_node s3rver "$ROOT/scripts/node_modules/.bin/s3rver" -a 127.0.0.1 -p 4569 -d "$STATE/s3" --silent \
    --configure-bucket trail-maps --configure-bucket trail-photos
wait_for "Parse Server" http://127.0.0.1:1337/parse/health
wait_for s3rver http://127.0.0.1:4569/

# --- seed data ---
node "$ROOT/scripts/seed.js"
echo "servers up: postgres 127.0.0.1:$PGPORT, parse http://127.0.0.1:1337/parse, s3rver http://127.0.0.1:4569"
