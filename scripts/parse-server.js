// Starts the local Parse Server on 127.0.0.1:1337 with PostgreSQL and files on disk.
// Usage: node parse-server.js <state dir>   (Parse files go to <state dir>/files)
const path = require('path');
const fs = require('fs');

const stateDir = path.resolve(process.argv[2] || path.join(__dirname, '..', '.servers'));
fs.mkdirSync(stateDir, { recursive: true });
// The fs adapter keeps files under <cwd>/files, and the logger starts in <cwd>/logs on require
process.chdir(stateDir);
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

ParseServer.startApp({
  appId: 'trailguide-local',
  clientKey: 'trailguide-client',
  masterKey: 'trailguide-master',
  masterKeyIps: ['127.0.0.1', '::1'],
  databaseURI: 'postgres://parse:parse@127.0.0.1:5432/parse',
  serverURL: 'http://127.0.0.1:1337/parse',
  publicServerURL: 'http://127.0.0.1:1337/parse',
  mountPath: '/parse',
  host: '127.0.0.1',
  port: 1337,
  filesAdapter: new FSFilesAdapter(),
  // The app saves Route and WaypointComment rows and updates AndroidCodes with the client key.
  allowClientClassCreation: true,
  // Parse Server reserves the column name "length", which the app's Route rows carry: it is kept
  // as route_length and handed back under the app's name.
  cloud: (Parse) => {
    Parse.Cloud.beforeSave('Route', (req) => {
      if (req.object.has('length')) {
        req.object.set('route_length', req.object.get('length'));
        req.object.unset('length');
      }
    });
    Parse.Cloud.afterFind('Route', (req) => {
      req.objects.forEach((o) => { if (o.has('route_length')) o.set('length', o.get('route_length')); });
      return req.objects;
    });
  },
  logsFolder: path.join(stateDir, 'logs'),
  logLevel: process.env.PARSE_LOG_LEVEL || 'warn',
});
