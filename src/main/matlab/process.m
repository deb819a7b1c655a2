function process(inputFile, outputFile)
% Wavelet-filters the column of samples in inputFile: 2-level Haar transform,
% soft-thresholded details, inverse transform; writes the samples one a line.
x = load(inputFile);
x = x(:);
n = numel(x);
[a1, d1] = haar_step(x);
[a2, d2] = haar_step(a1);
t = median(abs(d1)) / 0.6745 * sqrt(2 * log(n));
a1 = haar_inverse(a2, soft(d2, t), numel(a1));
y = haar_inverse(a1, soft(d1, t), n);
fid = fopen(outputFile, 'w');
fprintf(fid, '%.10g\n', y);
fclose(fid);
end

function [a, d] = haar_step(x)
% An odd length is padded by repeating its last sample.
if mod(numel(x), 2)
  x(end + 1) = x(end);
end
a = (x(1:2:end) + x(2:2:end)) / sqrt(2);
d = (x(1:2:end) - x(2:2:end)) / sqrt(2);
end

function x = haar_inverse(a, d, m)
x = zeros(2 * numel(a), 1);
x(1:2:end) = (a + d) / sqrt(2);
x(2:2:end) = (a - d) / sqrt(2);
x = x(1:m);
end

function y = soft(x, t)
y = sign(x) .* max(abs(x) - t, 0);
end
