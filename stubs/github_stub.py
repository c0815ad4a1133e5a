#!/usr/bin/env python3
"""Stand-in for the part of GitHub's REST API that the app calls (GitHubApi), for runs and tests on
this machine: repository search, a repository's releases, latest release and README, a user and the
user's repositories, and the files that release assets and images point at.

It reads everything from a data folder (see data/): repos.json, releases.json, users.json,
readmes/OWNER/REPO.md and files/. The text "{{base}}" in the data stands for this server's own address.

    python3 stubs/github_stub.py stubs/data [--port N]    # prints the base URL once it listens
"""
import argparse, json, os, re, sys
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlsplit, parse_qs, unquote


class Data:
    def __init__(self, folder, base):
        self.folder, self.base = folder, base
        load = lambda name: json.loads(self.text(name))
        self.repos, self.releases, self.users = load('repos.json'), load('releases.json'), load('users.json')
        for release_list in self.releases.values():
            for release in release_list:
                for asset in release['assets']:
                    path = self.file_path(asset['browser_download_url'])
                    if path and os.path.isfile(path):
                        asset['size'] = os.path.getsize(path)

    def text(self, name):
        with open(os.path.join(self.folder, name), encoding='utf-8') as f:
            return f.read().replace('{{base}}', self.base)

    def file_path(self, url):
        prefix = self.base + 'files/'
        return os.path.join(self.folder, 'files', unquote(url[len(prefix):])) if url.startswith(prefix) else None

    def repo(self, owner, name):
        return next((r for r in self.repos if r['full_name'].lower() == f'{owner}/{name}'.lower()), None)

    def search(self, q):
        """Free words must all occur in the fields that in: names; other qualifiers filter exactly."""
        fields, words, filters = ['name', 'description'], [], []
        for token in q.split():
            key, _, value = token.partition(':')
            if not value:
                words.append(token.lower())
            elif key == 'in':
                fields = value.lower().split(',')
            elif key == 'topic':
                filters.append(lambda r, v=value.lower(): v in [t.lower() for t in r.get('topics') or []])
            elif key in ('user', 'org'):
                filters.append(lambda r, v=value.lower(): r['owner']['login'].lower() == v)
            elif key == 'language':
                filters.append(lambda r, v=value.lower(): (r.get('language') or '').lower() == v)
            elif key == 'archived':
                filters.append(lambda r, v=value.lower(): str(r['archived']).lower() == v)
            else:
                raise ValueError(f'qualifier {key} is not supported')
        text = lambda r: ' '.join(str(r.get(f) or '') for f in fields).lower()
        return [r for r in self.repos if all(w in text(r) for w in words) and all(f(r) for f in filters)]


def page_of(items, query, default_size=30):
    size = min(int(query.get('per_page', [default_size])[0]), 100)
    page = int(query.get('page', ['1'])[0])
    return items[(page - 1) * size: page * size]


class Handler(BaseHTTPRequestHandler):
    data = None

    def send(self, status, body, content_type='application/json'):
        payload = body if isinstance(body, bytes) else (body if isinstance(body, str) else json.dumps(body)).encode()
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def not_found(self):
        self.send(404, {'message': 'Not Found'})

    def do_GET(self):
        url = urlsplit(self.path)
        path, query, data = unquote(url.path), parse_qs(url.query), self.data
        parts = path.strip('/').split('/')
        if path == '/search/repositories':
            try:
                items = data.search(query.get('q', [''])[0])
            except ValueError as e:
                return self.send(422, {'message': str(e)})
            if query.get('sort', [''])[0] == 'stars':
                items = sorted(items, key=lambda r: -r['stargazers_count'])
            return self.send(200, {'total_count': len(items), 'incomplete_results': False, 'items': page_of(items, query)})
        if parts[0] == 'repos' and len(parts) >= 4:
            repo = data.repo(parts[1], parts[2])
            if repo is None:
                return self.not_found()
            releases = data.releases.get(repo['full_name'], [])
            if parts[3:] == ['releases']:
                return self.send(200, page_of(releases, query))
            if parts[3:] == ['releases', 'latest']:
                published = [r for r in releases if not r.get('draft') and not r.get('prerelease')]
                return self.send(200, published[0]) if published else self.not_found()
            if parts[3:] == ['readme']:
                try:
                    readme = data.text(os.path.join('readmes', repo['full_name'] + '.md'))
                except FileNotFoundError:
                    return self.not_found()
                return self.send(200, readme, 'text/plain; charset=utf-8')
        if parts[0] == 'users' and len(parts) in (2, 3):
            user = data.users.get(parts[1].lower())
            if user is None:
                return self.not_found()
            if len(parts) == 2:
                return self.send(200, user)
            if parts[2] == 'repos':
                repos = [r for r in data.repos if r['owner']['login'].lower() == parts[1].lower()]
                if query.get('sort', ['full_name'])[0] in ('updated', 'pushed'):
                    repos = sorted(repos, key=lambda r: r['updated_at'], reverse=True)
                return self.send(200, page_of(repos, query))
        if parts[0] == 'files':
            file = data.file_path(data.base + url.path.lstrip('/'))
            root = os.path.realpath(os.path.join(data.folder, 'files'))
            if file and os.path.isfile(file) and os.path.commonpath([root, os.path.realpath(file)]) == root:
                with open(file, 'rb') as f:
                    kind = 'application/vnd.android.package-archive' if file.endswith('.apk') else 'image/png'
                    return self.send(200, f.read(), kind)
        self.not_found()

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('data')
    parser.add_argument('--port', type=int, default=0)
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    base = f'http://127.0.0.1:{server.server_address[1]}/'
    Handler.data = Data(args.data, base)
    print(base, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
