// Loads the seed data (../seed) into the local Parse Server and s3rver. Safe to run again: rows are
// matched on their natural keys and reset to the seed values, files are re-uploaded only when
// changed, and S3 objects are overwritten with the same bytes.
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');
const crypto = require('crypto');
const jpeg = require('jpeg-js');

const SEED = path.join(__dirname, '..', 'seed');
const PARSE = 'http://127.0.0.1:1337/parse';
const S3 = 'http://127.0.0.1:4569';
const MAP_TYPES = ['feet', 'meters', 'satellite', 'openstreetmap'];
const APP_SUFFIX = 'hsa_library';
const read = f => JSON.parse(fs.readFileSync(path.join(SEED, f), 'utf8'));

// ---- binary seed: PNG tiles, JPEG photos, stored zip archives ----
function chunk(type, data) {
    const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
    const body = Buffer.concat([Buffer.from(type), data]);
    const crc = Buffer.alloc(4); crc.writeUInt32BE(zlib.crc32(body));
    return Buffer.concat([len, body, crc]);
}
function png(size, rgb, seed) {
    const raw = Buffer.alloc((size * 3 + 1) * size);
    for (let y = 0; y < size; y++) {
        for (let x = 0; x < size; x++) {
            const grid = x % 32 === 0 || y % 32 === 0;
            const contour = (x + 2 * y + seed * 17) % 61 === 0;
            const f = grid ? 0.8 : contour ? 0.6 : 1;
            rgb.forEach((c, i) => { raw[y * (size * 3 + 1) + 1 + x * 3 + i] = Math.round(c * f); });
        }
    }
    const ihdr = Buffer.alloc(13);
    ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4); ihdr[8] = 8; ihdr[9] = 2;
    return Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]), chunk('IHDR', ihdr),
        chunk('IDAT', zlib.deflateSync(raw, { level: 9 })), chunk('IEND', Buffer.alloc(0))]);
}
function jpg(seed) {
    const w = 96, h = 64, data = Buffer.alloc(w * h * 4);
    for (let y = 0; y < h; y++) {
        for (let x = 0; x < w; x++) {
            const peak = y > h / 3 + Math.abs(x - (30 + seed * 11) % w) * 0.8;
            const o = (y * w + x) * 4;
            data[o] = peak ? 70 : 120 + y; data[o + 1] = peak ? 110 : 160 + y; data[o + 2] = peak ? 80 : 230; data[o + 3] = 255;
        }
    }
    return jpeg.encode({ data, width: w, height: h }, 60).data;
}
// A zip with stored (uncompressed) entries and a fixed date, so the same input gives the same bytes.
function zip(entries) {
    const locals = [], centrals = [];
    let offset = 0;
    for (const [name, data] of entries) {
        const n = Buffer.from(name);
        const h = Buffer.alloc(30);
        h.writeUInt32LE(0x04034b50, 0); h.writeUInt16LE(20, 4); h.writeUInt16LE(0, 8);
        h.writeUInt16LE(0, 10); h.writeUInt16LE(0x5821, 12); // 2024-01-01 00:00
        h.writeUInt32LE(zlib.crc32(data), 14); h.writeUInt32LE(data.length, 18); h.writeUInt32LE(data.length, 22);
        h.writeUInt16LE(n.length, 26);
        const c = Buffer.alloc(46);
        c.writeUInt32LE(0x02014b50, 0); c.writeUInt16LE(20, 4); c.writeUInt16LE(20, 6);
        h.copy(c, 10, 8, 30); c.writeUInt32LE(offset, 42);
        locals.push(h, n, data); centrals.push(c, n);
        offset += 30 + n.length + data.length;
    }
    const cd = Buffer.concat(centrals);
    const end = Buffer.alloc(22);
    end.writeUInt32LE(0x06054b50, 0); end.writeUInt16LE(entries.length, 8); end.writeUInt16LE(entries.length, 10);
    end.writeUInt32LE(cd.length, 12); end.writeUInt32LE(offset, 16);
    return Buffer.concat([...locals, cd, end]);
}
function tileXY(lat, lng, z) {
    const n = 2 ** z, r = lat * Math.PI / 180;
    return [Math.floor((lng + 180) / 360 * n), Math.floor((1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * n)];
}
const TYPE_COLORS = { feet: [236, 228, 200], meters: [222, 236, 210], satellite: [70, 96, 60], openstreetmap: [242, 239, 233] };
function tileZip(type, pin, seed) {
    const entries = [];
    for (let z = 10; z <= 12; z++) {
        const [x0, y0] = tileXY(pin.latitude, pin.longitude, z);
        for (const [dx, dy] of [[0, 0], [1, 0], [0, 1], [1, 1]]) {
            entries.push([`${z}/${x0 + dx}/${y0 + dy}.png`, png(256, TYPE_COLORS[type], seed + z + dx + 2 * dy)]);
        }
    }
    return zip(entries);
}

// ---- s3rver (signature version 2 with the S3RVER key pair) ----
async function s3put(bucket, key, body, type) {
    const date = new Date().toUTCString();
    const resource = `/${bucket}/${key}`;
    const sig = crypto.createHmac('sha1', 'S3RVER').update(`PUT\n\n${type}\n\nx-amz-date:${date}\n${resource}`)
        .digest('base64');
    const res = await fetch(S3 + resource, { method: 'PUT', body,
        headers: { 'Content-Type': type, 'x-amz-date': date, Authorization: `AWS S3RVER:${sig}` } });
    if (!res.ok) throw new Error(`S3 PUT ${resource}: ${res.status} ${await res.text()}`);
}

// ---- Parse REST with the master key ----
async function parse(method, route, body, type) {
    const headers = { 'X-Parse-Application-Id': 'trailguide-local', 'X-Parse-Master-Key': 'trailguide-master' };
    if (body !== undefined) headers['Content-Type'] = type || 'application/json';
    const res = await fetch(PARSE + route, { method, headers,
        body: body === undefined || Buffer.isBuffer(body) ? body : JSON.stringify(body) });
    const json = await res.json();
    if (!res.ok) throw new Error(`${method} ${route}: ${res.status} ${JSON.stringify(json)}`);
    return json;
}
// Creates the row, or resets the row that matches on the key fields to exactly the seed values.
async function upsert(className, keys, row) {
    const where = {};
    keys.forEach(k => { where[k] = row[k]; });
    const found = await parse('GET', `/classes/${className}?where=${encodeURIComponent(JSON.stringify(where))}&limit=1`);
    const old = found.results[0];
    if (!old) return (await parse('POST', `/classes/${className}`, row)).objectId;
    const update = Object.assign({}, row);
    for (const k of Object.keys(old)) {
        if (!(k in row) && !['objectId', 'createdAt', 'updatedAt', 'ACL'].includes(k)) update[k] = { __op: 'Delete' };
    }
    await parse('PUT', `/classes/${className}/${old.objectId}`, update);
    return old.objectId;
}
// Uploads a Parse file unless the row already points at one with the same bytes.
async function parseFile(current, name, data, type) {
    if (current && current.url) {
        const res = await fetch(current.url);
        if (res.ok && Buffer.from(await res.arrayBuffer()).equals(data)) return { __type: 'File', name: current.name };
    }
    const saved = await parse('POST', `/files/${name}`, data, type);
    return { __type: 'File', name: saved.name };
}

async function main() {
    const trails = read('TrailObject.json');
    const photos = read('photos.json');
    const photoSizes = {};
    for (const [trailID, waypointIds] of Object.entries(photos)) {
        const entries = [];
        waypointIds.forEach((id, i) => { entries.push([`${id}/1.jpg`, jpg(i)], [`${id}/2.jpg`, jpg(i + 3)]); });
        const archive = zip(entries);
        photoSizes[trailID] = archive.length;
        await s3put('trail-photos', `${trailID}/AndroidPhotos/photos_1.zip`, archive, 'application/zip');
    }

    const mapSizes = {};
    for (const [n, trail] of trails.entries()) {
        const id = trail.androidTrailId;
        mapSizes[id] = {};
        for (const type of MAP_TYPES) {
            const archive = tileZip(type, trail.pinLocation, n);
            mapSizes[id][type] = archive.length;
            await s3put('trail-maps', `${APP_SUFFIX}_maps/${type}/${id}/${id}_maps.zip`, archive, 'application/zip');
        }

        const where = encodeURIComponent(JSON.stringify({ androidTrailId: id }));
        const old = (await parse('GET', `/classes/TrailObject?where=${where}&limit=1`)).results[0] || {};
        const dir = path.join(SEED, 'trails', id);
        const row = Object.assign({}, trail, { photo_size: photoSizes[trail.trailID] || 0 });
        row.waypoints = await parseFile(old.waypoints, 'waypoints.json',
            fs.readFileSync(path.join(dir, 'waypoints.json')), 'application/json');
        row.tracksGHON = await parseFile(old.tracksGHON, 'tracks.ghon',
            fs.readFileSync(path.join(dir, 'tracks.ghon')), 'application/octet-stream');
        await upsert('TrailObject', ['androidTrailId'], row);
    }

    for (const row of read('MapAndPhotoSize.json')) {
        const s = mapSizes[row.androidTrailId];
        await upsert('MapAndPhotoSize', ['androidTrailId'], Object.assign({}, row, { feetMapSize: s.feet,
            metersMapSize: s.meters, satelliteMapSize: s.satellite, openstreetmapMapSize: s.openstreetmap }));
    }
    for (const row of read('FilterHeader.json')) await upsert('FilterHeader', ['header', 'app_group'], row);
    for (const row of read('WaypointComment.json')) {
        await upsert('WaypointComment', ['waypointID', 'writerID', 'dateWritten'], row);
    }
    for (const row of read('AndroidCodes.json')) await upsert('AndroidCodes', ['redemption_code'], row);
    console.log(`seeded ${trails.length} trails, map zips and photo zips`);
}

main().catch(e => { console.error(e.message || e); process.exit(1); });
