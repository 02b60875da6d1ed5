// Run by the task screen once the description page is shown: tells the app the page's height,
// so the editor view takes it, and that the page has loaded.
(function () {
    AndroidHook.resize(Math.ceil(document.body.scrollHeight));
    AndroidHook.pageLoaded();
})();
